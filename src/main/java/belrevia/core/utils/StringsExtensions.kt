package belrevia.core.utils
