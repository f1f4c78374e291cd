package belrevia.feature.auth.impl.domain.models

/**
 * Keys and values are star-projected, so reading an entry yields Any?.
 */
class AuthFieldValidateResult(val warnings: Map<*, *>)
