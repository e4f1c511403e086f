package cz.garrolix.androidapi.callrunner

/**
 * result is set only on success; error and errorDetail are the server's strings on failure.
 */
class ApiCallResult<T>(
    val isSuccess: Boolean,
    val result: T?,
    val error: String? = null,
    val errorDetail: String? = null
) {
    companion object {
        @JvmStatic
        fun <T> createSuccessfulStub() = ApiCallResult<T>(true, null)
    }
}
