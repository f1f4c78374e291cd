// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.common

/** What an ad impression reports; never produced, since nothing is shown. */
interface ImpressionData
