package belrevia.core.utils.rest.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every status flag reads alertCode alone: a missing code makes success, no-result and
 * undefined-member checks all false.
 */
open class StatusResponseNetwork {
    // алёрты
    @SerializedName("alert_code")
    @Expose
    var alertCode: String? = null
        private set

    @SerializedName("alert_message")
    @Expose
    var alertMessage: String? = null
        private set

    @SerializedName("alert_title")
    @Expose
    var alertTitle: String? = null
        private set

    /**
     * Read only through getErrorType; the raw string is never exposed.
     */
    @SerializedName("error_level")
    @Expose
    private var errorLevel: String? = null

    /**
     * флаг на то, что результат выполнения операции есть, но нулевой
     * @return - состояние ошибки с кодом `no_result`
     */
    val isNoResult: Boolean get() = alertCode == NO_RESULT

    /**
     * флаг на то, что ошибка была связана с undefined member, например
     */
    val isUndefinedMember: Boolean get() = alertCode == UNDEFINED_MEMBER

    /**
     * флаг успешности результата выполнения операции
     * Важно не форсить в subclassах!
     */
    open val isSuccess: Boolean get() = alertCode == SUCCESS

    /**
     * определение типа ошибки, когда из сообщения приходит понятное значение ошибки
     */
    val errorType: ErrorType get() = when (errorLevel) {
        // Matching is exact and case-sensitive; a null level or any other value, such as "error",
        // becomes NoError.
        ERROR_USER_LEVEL -> ErrorType.ErrorUser
        ERROR_SERVICE_LEVEL -> ErrorType.ErrorService

        /**
         * никого невинного не обидим
         */
        else -> ErrorType.NoError
    }

    sealed class ErrorType {
        data object NoError : ErrorType()
        data object ErrorUser : ErrorType()
        data object ErrorService : ErrorType()
    }

    companion object {
        /**
         * Codes are compared with ==, so server values must match these strings exactly.
         */
        private const val NO_RESULT = "no_result"

        private const val SUCCESS = "success"

        private const val UNDEFINED_MEMBER = "undefined_member"

        private const val ERROR_USER_LEVEL = "user"

        private const val ERROR_SERVICE_LEVEL = "system"
    }
}
