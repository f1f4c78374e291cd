/*
 * Draws the icon for one emoji category, picking a Material outlined vector for each category. The
 * tint depends on the tinted flag: a color resource when set, a fixed color literal otherwise.
 * Both values come in through the constructor, so a caller builds a new instance to change either.
 */
package com.bratevan.net.presentation.main.chat.composables.emoji

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AirportShuttle
import androidx.compose.material.icons.outlined.Coffee
import androidx.compose.material.icons.outlined.EmojiEmotions
import androidx.compose.material.icons.outlined.EmojiFlags
import androidx.compose.material.icons.outlined.EmojiObjects
import androidx.compose.material.icons.outlined.EmojiSymbols
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.material.icons.outlined.SportsSoccer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import date123.me.dating.app.R

class EmojiBarCategoryIcon(
    private val category: EmojiCategory,
    private val tinted: Boolean
) {

    @Composable
    fun drawCategoryIcon() {

        // The when is used as an expression with no else branch, so it must cover every
        // EmojiCategory case. A new category will not compile until it gets a branch here.
        Icon(
            imageVector = when (category) {
                EmojiCategory.SmileysAndPeople -> Icons.Outlined.EmojiEmotions
                EmojiCategory.AnimalsAndNature -> Icons.Outlined.Pets
                EmojiCategory.FoodAndDrink -> Icons.Outlined.Coffee
                EmojiCategory.Activity -> Icons.Outlined.SportsSoccer
                EmojiCategory.TravelAndPlaces -> Icons.Outlined.AirportShuttle
                EmojiCategory.Objects -> Icons.Outlined.EmojiObjects
                EmojiCategory.Symbols -> Icons.Outlined.EmojiSymbols
                EmojiCategory.Flags -> Icons.Outlined.EmojiFlags
            },
            contentDescription = null,
            tint = if (tinted)
                colorResource(id = R.color.button_colorPrimary)
            else
                Color(0XFF9DA0A5)
        )
    }

}
