package validation

/**
 * Checks one input; allowEmpty lets an empty input pass.
 */
abstract class BaseValidator(val allowEmpty: Boolean) {
    abstract fun validate(input: String): Boolean
}
