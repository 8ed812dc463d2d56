/*
 * Gives the base class the calling thread's ThreadLocalRandom, returned fresh by every
 * createRandom call.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import yi.RandomSourceBase

/**
 * RandomSourceBase backed by [ThreadLocalRandom].
 */
class JavaRandomProvider : RandomSourceBase() {

	override fun createRandom(): Random {
		return ThreadLocalRandom.current()
	}
}
