/*
 * Declares the gifts data source contract, which has no members here.
 */
package com.bratevan.net.data.main.gifts

interface GiftDataSource
