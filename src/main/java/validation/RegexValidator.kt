package validation

import kotlin.text.Regex

/**
 *	[BaseValidator] that validates if the specified [regex] matches (if it does not match, an invalid value will be returned)
 */
class RegexValidator(private val regex: Regex, allowEmpty: Boolean) : BaseValidator(allowEmpty) {

	/**
	 * matches requires the whole input to match; empty input passes only with allowEmpty.
	 */
	override fun validate(input: String) = allowEmpty && input.isEmpty() || input.matches(regex)

}
