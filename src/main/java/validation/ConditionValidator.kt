package validation

/**
 *	[BaseValidator] that validates if the specified [condition] is `true` (if it is `false`, an invalid value will be returned)
 *
 *	@property condition	The condition to be validated
 */
class ConditionValidator(allowEmpty: Boolean, val condition: () -> Boolean) : BaseValidator(allowEmpty) {

	/**
	 * Empty input passes without calling condition when allowEmpty is set; otherwise input is
	 * ignored.
	 */
	override fun validate(input: String) = allowEmpty && input.isEmpty() || condition()

}
