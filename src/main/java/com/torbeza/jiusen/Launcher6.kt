/*
 * Subclasses WelcomeActivity without adding or overriding anything, so it behaves exactly like it.
 */
package com.torbeza.jiusen

class Launcher6:WelcomeActivity()
