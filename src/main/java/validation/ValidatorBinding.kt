package validation

/**
 *  Binds a [BaseValidator] to a variable name and a label id.
 *
 *  @param validator    The [BaseValidator] to apply
 *  @param variableName The name of the validated variable
 *  @param labelId      The id of the label
 */
class ValidatorBinding(val validator: BaseValidator, val variableName: String, val labelId: String)
