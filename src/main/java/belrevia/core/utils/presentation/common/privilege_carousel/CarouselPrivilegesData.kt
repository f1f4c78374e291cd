package belrevia.core.utils.presentation.common.privilege_carousel

import belrevia.core.utils.domain.models.Gender

/**
 * класс для передачи состояния привилегий для карусели
 */
class CarouselPrivilegesData(
    val items: List<PrivilegeCarouselItem> = emptyList(),
    val gender: Gender = Gender.Male,
    val lookGender: Gender = Gender.Female
)
