package belrevia.feature.auth.impl.domain.models

/**
 * The server's description for each field it rejected; empty when every field passed.
 */
class AuthFieldValidateResult(val errors: Map<AuthField, String>)
