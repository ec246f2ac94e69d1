package api

/**
 * The backend's answer envelope: {code, message, data}. Code 200 is success; 203 means the token
 * has expired (see BaseModel.safeRequest).
 */
data class ApiResult<T>(val code: Int, val message: String?, val data: T?) {
    fun isSuccess(): Boolean = code == 200
}
