/*
 * Declares an empty interface for the gift-giving repository.
 */
package com.bratevan.net.repositories.main.giftgiving

interface GiftGivingRepository
