/*
 * Supplies the app's palette as extension properties and helper functions on Material Colors, so
 * call sites read values such as colors.brand from whatever Colors the theme provides. Most
 * getters choose between two fixed values by the receiver's isLight flag. A few read Android color
 * resources through colorResource, which only works inside composition, so those getters are
 * @Composable. Any getter that reads them, directly or through another getter, must be @Composable
 * too. Several entries are aliases that forward to another getter, and some top-level functions
 * take Colors as a parameter as a second way to call them. The JvmName annotation fixes the facade
 * class name that Java callers see.
 */
@file:JvmName("ColorsKt")

package belrevia.core.resources

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
// Aliases reach the extensions below that Colors' own members of the same name would shadow
import belrevia.core.resources.background as backgroundColor
import belrevia.core.resources.primary as primaryColor

/**
 * Material Colors has its own primary member, and members win over extensions, so a plain
 * colors.primary never reaches this getter; code reaches it through the primaryColor import alias,
 * as tabsPlaceColor does.
 */
val Colors.primary: Color
    @Composable
    get() = colorResource(R.color.d)

val Colors.brand: Color
    @Composable
    get() = colorResource(R.color.b)

val Colors.brandDark: Color
    @Composable
    get() = colorResource(R.color.c)

val Colors.tabColor: Color
    @Composable
    get() {
        // The Colors instance the theme built for light or dark mode decides this branch.
        // tabTextColor and tabBorderColor below resolve exactly the same way.
        return if (isLight) {
            Color.White
        } else {
            brand
        }
    }

val Colors.tabTextColor: Color
    @Composable
    get() {
        return if (isLight) {
            Color.White
        } else {
            brand
        }
    }

val Colors.tabBorderColor: Color
    @Composable
    get() {
        return if (isLight) {
            Color.White
        } else {
            brand
        }
    }

val Colors.tabTextColorActive: Color
    @Composable
    get() {
        return if (isLight) {
            brand
        } else {
            // The alias reaches the resource-backed background extension rather than the Colors
            // background member.
            backgroundColor
        }
    }

val Colors.tabsPlaceColor: Color
    /**
     * Through the alias this returns the resource-backed primary, not the Material theme's primary
     * member.
     */
    @Composable
    get() = primaryColor

val Colors.toolbarIcon: Color
    @Composable
    get() = colorResource(R.color.e)

val Colors.screenBackground: Color
    get() = if (isLight) Color.White else Color.Black

/**
 * A top-level value that depends on neither the theme nor a Colors receiver; it is created once
 * when the facade class is initialised.
 */
val baseColor: Color = Color(0xFFFF4545)

val Colors.background: Color
    @Composable
    get() = colorResource(R.color.a)

val Colors.searchChipBackground: Color
    @Composable
    get() = if (isLight) brandDark else Color.Black

val Colors.switchOn: Color
    @Composable
    get() = brand

val Colors.switchOff: Color
    get() = if (isLight) Color(0xFFC7C6CD) else Color(0xFF909096)

val Colors.unlockLikesDivider: Color
    get() = if (isLight) Color(0xFFD1D1D6) else Color(0x66FFFFFF)

val Colors.endArrow1: Color
    get() = Color(0xFFAEAEB2)

val Colors.textMediumContrast: Color
    get() = if (isLight) Color(0xB3000000) else Color(0xB3FFFFFF)

val Colors.textHighContrast: Color
    get() = if (isLight) Color(0xFF000000) else Color(0xFFFFFFFF)

val Colors.dialogCardBackground: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF2C2C2E)

val Colors.dialogCloseButton: Color
    get() = Color(0xFFAEAEB2)

val Colors.borderPayServiceButton: Color
    get() = if (isLight) Color(0xFFC3C3C3) else Color(0xFF2D2D2D)

val Colors.bounceCardGreen: Color
    get() = if (isLight) Color(0xFFECFDF0) else Color(0xFF133207)

val Colors.bounceCardGray: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF2C2C2E)

val Colors.freeCoinsCardBackground: Color
    get() = if (isLight) Color.White else Color(0xFF1C1C1E)

val Colors.freeCoinsCardBorder: Color
    get() = if (isLight) Color(0xFFE5E5EA) else Color.White

fun Colors.getRewardedButtonDisabledColor(): Color =
    if (isLight) Color(0xFFF2F2F7) else Color(0xFF1C1C1E)

val Colors.dailyRewardCardBackground: Color
    get() = if (isLight) Color.White else Color(0xFF1C1C1E)

val Colors.dailyRewardCardCheckedBackground: Color
    get() = if (isLight) Color(0xFFECFDF0) else Color(0x993C3C43)

val Colors.dailyRewardCardBorder: Color
    get() = if (isLight) Color(0xFFE5E5EA) else Color.White

val Colors.dailyRewardCardBorderActive: Color
    get() = onPrimary

val Colors.dailyRewardExtraCoinsAlreadyLabelBackground: Color
    get() = if (isLight) Color(0xFFECFDF0) else Color(0x993C3C43)

val Colors.dailyRewardExtraCoinsNeedAbonementLabelBackground: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF1C1C1E)

val Colors.buyAbonementItemBorder: Color
    get() = if (isLight) Color(0xFFE5E5EA) else Color(0xFF3A3A3C)

val Colors.buySpinButtonBorderColor: Color
    get() = Color(0xFFE5E5EA)

val Colors.buyCoinsItemMostPopularLabelBackground: Color
    get() = if (isLight) Color(0xFFF1F1F8) else Color(0xFF2C2C2E)

val Colors.buyCoinsItemMostPopularLabelText: Color
    get() = if (isLight) primary else onPrimary

val Colors.buyCoinsItemMostProfitableLabelBackground: Color
    get() = Color(0xFFFCAB00)

val Colors.buyCoinsItemMostProfitableLabelText: Color
    get() = Color.Black

val Colors.buyCoinsItemPriceBackground: Color
    get() = if (isLight) Color(0xFFF1F1F8) else Color(0xFF2C2C2E)

val Colors.buyCoinsItemPriceText: Color
    get() = if (isLight) primary else onPrimary

val Colors.circleOnlineBackground: Color
    get() = Color(0xFF68D367)

val Colors.circleOfflineBackground: Color
    get() = Color(0xFFB0BAC4)

val Colors.checkPersistent: Color
    get() = Color(0x80AEAEB2)

val Colors.dialogBackground: Color
    get() = if (isLight) Color.White else surface

val Colors.dialogBackgroundDark: Color
    get() = if (isLight) Color(0xFFFAFAFA) else surface

val Colors.searchPlaceholderBackground: Color
    get() = if (isLight) Color(0xFFE7ECF2) else Color(0xFF1C1C1E)

val Colors.lineDivider: Color
    get() = if (isLight) Color(0xFFE4E4E4) else Color(0xFF3D3C41)

val Colors.lineDivider4: Color
    get() = if (isLight) Color(0xFFBCBBC1) else Color(0xFF3D3C41)

val Colors.lineDivider3: Color
    get() = if (isLight) Color(0xFFC8C7CC) else Color(0xFF3A3A3C)

val Colors.lineDivider2: Color get() {
    return if (isLight) {
        Color(0xFFBCBBC1)
    } else {
        Color(0xFFBCBBC1)
    }
}

val Colors.textError: Color
    get() = Color(0xFFE92F34)

val Colors.textLightContrast: Color
    get() = if (isLight) Color(0xFF5D646B) else Color(0x66FFFFFF)

val Colors.textGreen: Color
    get() = Color(0xFF34C759)

val Colors.textGreen2: Color
    get() = if (isLight) Color(0xFF257608) else Color(0xFF63BA43)

val Colors.textPrimary: Color
    get() = if (isLight) Color(0xFF000000) else Color(0xFFFFFFFF)

/**
 * A plain function rather than an extension, so callers pass the theme colors explicitly; the
 * isLight of that argument picks the branch.
 */
fun textSecondary(colors: Colors): Color =
    if (colors.isLight) Color(0xFF8E8E93) else Color(0xFF98989F)

fun textDefault(colors: Colors): Color =
    if (colors.isLight) Color(0xFF3C3C43) else Color(0xFFEBEBF5)

/**
 * Read both as colors.textLowContrast and textLowContrast(colors); the same for the two
 * divider colours below.
 */
val Colors.textLowContrast: Color
    get() = textLightContrast

/**
 * Forwards to the extension, which returns textLightContrast, so both call forms give the same
 * color.
 */
fun textLowContrast(colors: Colors): Color = colors.textLowContrast

val Colors.textLabel: Color
    get() = if (isLight) Color(0xFF8E8E93) else Color(0xFF98989F)

val Colors.textLink: Color
    @Composable
    get() = brand

val Colors.textGreenAlt: Color
    get() = textGreen2

val Colors.lineDividerAlt: Color
    get() = lineDivider3

/**
 * Resolves through lineDividerAlt to lineDivider3.
 */
fun lineDividerAlt(colors: Colors): Color = colors.lineDividerAlt

val Colors.lineDividerMuted: Color
    get() = if (isLight) Color(0xFFE5E5EA) else Color(0xFF2C2C2E)

fun lineDividerMuted(colors: Colors): Color = colors.lineDividerMuted

val Colors.lineDividerStrong: Color
    get() = lineDivider4

val Colors.endArrow: Color
    get() = endArrow1

val Colors.progressIndicatorColor: Color
    /**
     * Composable only because brand reads a resource.
     */
    @Composable
    get() = brand

val Colors.bottomSheetBackground: Color
    get() = if (isLight) Color.White else Color(0xFF1C1C1E)

val Colors.toolbarBackground: Color
    @Composable
    get() = brand

val Colors.toolbarIconTint: Color
    /**
     * Reads toolbarIcon, which calls colorResource, so this getter also has to be read inside
     * composition.
     */
    @Composable
    get() = toolbarIcon

val Colors.tabsBackground: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF1C1C1E)

val Colors.filterBarBackground: Color
    get() = if (isLight) Color.White else Color.Black

val Colors.searchChipBarBackground: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF1C1C1E)

val Colors.inputBackground: Color
    get() = if (isLight) Color(0xFFF2F2F7) else Color(0xFF1C1C1E)

val Colors.inputBorder: Color
    get() = if (isLight) Color(0xFFE5E5EA) else Color(0xFF3A3A3C)
