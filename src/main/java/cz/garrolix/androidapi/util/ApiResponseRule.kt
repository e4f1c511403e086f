package cz.garrolix.androidapi.util

/**
 * Rule to modify successfully server responses according injected response rules for testing and development
 * @constructor Creates a rule that modifies server response
 * @param condition Condition to apply rule
 * @param bodyFunc The function according which will be server response modified
 */
data class ApiResponseRule(val condition: (String) -> Boolean, val bodyFunc: (String) -> String)
