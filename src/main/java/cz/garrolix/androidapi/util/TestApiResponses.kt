/*
 * Holds canned error bodies and builds a handler that rewrites a response body with the first rule
 * whose condition matches the request path.
 */
package cz.garrolix.androidapi.util

val BAD_LOGIN = """{
    "status": 0,
    "error": "bad login"
}"""

val NOT_LOGGED = """{
    "status": 0,
    "error": "not logged"
}"""

fun createCustomResponseBodyHandler(rules: List<ApiResponseRule>): (String, String) -> String {
    return { requestUrlPath, originalBody ->
        var resultUrl = originalBody

        // We break on first modified rule
        for (rule in rules) {
            if (rule.condition(requestUrlPath)) {
                resultUrl = rule.bodyFunc(originalBody)
                break
            }
        }

        // Paths that match no rule get the original body unchanged.
        resultUrl
    }
}
