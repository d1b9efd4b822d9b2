/*
 * Adds one throwable as suppressed onto another by calling Throwable's addSuppressed through
 * reflection. The lookup happens once, when the nested object is first used. Subclasses may
 * override both the strategy factory and the adding step.
 */
package app.util2

import app.strategy.DefaultSuppressionStrategy
import app.strategy.SuppressionStrategy

/**
 * Helper for handling suppressed exceptions.
 */
public open class SuppressionHelper {
    public open fun createStrategy(): SuppressionStrategy = DefaultSuppressionStrategy()

    // Throwable's suppression methods, looked up reflectively so a missing one yields null
    private object SuppressionMethods {
        // This matches the public addSuppressed method that takes exactly one Throwable; if none
        // is found the value is null and addSuppressedSafely does nothing.
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @Suppress("unused")
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }

    public open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Errors thrown by addSuppressed itself, such as passing the same throwable as both
        // arguments, arrive wrapped in InvocationTargetException.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
