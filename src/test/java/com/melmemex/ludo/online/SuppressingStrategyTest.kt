/*
 * Checks that SuppressingStrategy.addSuppressed records the second throwable as the only
 * suppressed exception of the first, under Robolectric.
 */
package com.melmemex.ludo.online

import exception.SuppressingStrategy
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuppressingStrategyTest {
    @Test
    fun addsTheExceptionToTheCauseSuppressedOnAndroid19AndLater() {
        val cause = RuntimeException("cause")
        val exception = IllegalStateException("exception")
        SuppressingStrategy().addSuppressed(cause, exception)
        assertArrayEquals(arrayOf<Throwable>(exception), cause.suppressed)
    }
}
