/*
 * Filters an ad group's items, draws them by weight and spreads them over list positions.
 * filterAvailableItems yields candidates, shuffleByWeight orders them by repeated
 * pickRandomWeighted draws, and distributeItems places them roughly every frequency positions with
 * random jitter.
 */
package belrevia.feature.advertising.api.domain.models

import belrevia.core.utils.domain.models.promo.PromoTarget
import kotlin.math.max

fun AdGroupEntity.filterAvailableItems(
    usedTargets: Set<PromoTarget>,
): List<AdGroupEntity.Item> {
    val availableItems = mutableListOf<AdGroupEntity.Item>()

    if (this.isEnabled()) {
        this.items?.forEach { item ->
            val type = item.type
            val probability = item.probability

            // Items with zero or negative weight are dropped; non-promo items pass whatever
            // usedTargets holds.
            if (probability > 0 && (type !is AdGroupEntity.Type.Promo || type.target !in usedTargets)) {
                availableItems.add(item)
            }
        }
    }

    return availableItems
}

// Orders the items by repeated weighted random picks without replacement.
fun List<AdGroupEntity.Item>.shuffleByWeight(): List<AdGroupEntity.Item>? {
    return when {
        isEmpty() -> null
        size == 1 -> listOf(first())
        else -> {
            val pool = ArrayList(this)
            val result = ArrayList<AdGroupEntity.Item>()
            // The loop ends because a draw from a non-empty pool always returns an item, so each
            // pass removes one.
            while (pool.isNotEmpty()) {
                pool.pickRandomWeighted()?.let {
                    result.add(it)
                    pool.remove(it)
                }
            }
            result
        }
    }
}

fun List<AdGroupEntity.Item>.pickRandomWeighted(): AdGroupEntity.Item? =
    when {
        isEmpty() -> null
        size == 1 -> first()
        else -> {
            // With weights 2 and 3 the total is 5: a draw of 1–2 picks the first item, 3–5 the
            // second. max keeps the range non-empty when the total is zero or negative.
            val totalWeight = sumOf { it.probability }
            // The draw runs from 1 to totalWeight, so each item is chosen in proportion to its weight.
            val random = (1..max(1, totalWeight)).random()
            var cumulativeWeight = 0

            firstNotNullOfOrNull { item ->
                cumulativeWeight += item.probability
                if (cumulativeWeight >= random) item else null
            } ?: first()
        }
    }

fun isFrequencyPosition(
    index: Int,
    startPosition: Int,
    frequency: Int,
): Boolean {
    // With startPosition 3 and frequency 2, indexes 2 and 4 match and 3 does not; the check
    // against zero frequency avoids a division by zero.
    val adjustedIndex = index - (startPosition - 1)
    return adjustedIndex >= 0 && frequency > 0 && adjustedIndex % frequency == 0
}

fun List<AdGroupEntity.Item>.distributeItems(
    initialIndexes: Map<Int, AdGroupEntity.Item>? = null,
    startPosition: Int,
    frequency: Int,
    listSize: Int,
): Map<Int, AdGroupEntity.Item> {
    val indiciesMap: MutableMap<Int, AdGroupEntity.Item> = hashMapOf()
    // Existing entries are kept but can be overwritten by new placements at the same index.
    initialIndexes?.let { indiciesMap.putAll(it) }

    if (isEmpty()) {
        return indiciesMap
    }

    // Continue after the last already placed position, or begin at the start position.
    val nextFrequencyPosition =
        indiciesMap.keys.maxOrNull()?.plus(frequency)
            ?: startPosition

    // With startPosition 3 and no initial entries, placement begins at index 2, then jitters to 1,
    // 2 or 3.
    var index = nextFrequencyPosition - 1
    index = jitterIndex(index)

    // listSize is checked only between rounds, so one round places every shuffled item and keys
    // may exceed listSize.
    while (index <= listSize) {
        val items = shuffleByWeight()

        if (items.isNullOrEmpty()) break

        for (item in items) {
            indiciesMap[index] = item
            // Each step is frequency minus one plus a jitter of -1 to +1, so frequency 4 gives
            // gaps of 2 to 4.
            index += (frequency - 1)
            index = jitterIndex(index)
        }
    }

    return indiciesMap
}

// Randomly shifts the index by -1, 0 or +1, never going below zero.
fun jitterIndex(index: Int): Int {
    return max(0, listOf(index - 1, index, index + 1).random())
}

fun Map<Int, AdGroupEntity.Item?>.excludeUsedPromoTargets(
    usedPromoTargets: Set<PromoTarget>,
): Map<Int, AdGroupEntity.Item?> {
    // Used promo entries become null but keep their index, unlike removeUsedPromoItems below,
    // which drops them.
    return map { (index, item) ->
        val type = item?.type
        val itemType = when {
            type is AdGroupEntity.Type.Promo && type.target in usedPromoTargets -> null
            else -> item
        }
        index to itemType
    }.toMap()
}

fun List<AdGroupEntity.Item>?.removeUsedPromoItems(
    usedPromoTargets: Set<PromoTarget>,
): List<AdGroupEntity.Item>? {
    return this?.mapNotNull { item ->
        when {
            item.type is AdGroupEntity.Type.Promo && item.type.target in usedPromoTargets -> null
            else -> item
        }
    }
}
