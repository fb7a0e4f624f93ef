package com.appdynamics.synthetic.hartools;

/**
 * The HarParseException is thrown when an exception is encountered parsing HAR into objects.
 */
public class HarParseException extends Exception {

	/**
	 * Creates an instance of the exception with a message.
	 *
	 * @param message the exception message.
	 */
	public HarParseException(String message) {
		// This is a checked exception, so callers must catch or declare it.
		super(message);
	}

    /**
     * Creates an instance of the exception with a message, and chains an older exception to it
     * to preserve exception hierarchy.
     *
     * @param message the exception message
     * @param cause   a throwable that caused the exception
     */
    public HarParseException(String message, Throwable cause) {
        // Keeping the cause lets getCause and printed stack traces show the underlying failure.
        super(message, cause);
    }

}
