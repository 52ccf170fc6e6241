/*
 * Mutable holder for one notification: its text and arrival time, both strings and null until
 * their setters are called.
 */
package elnenix.ieee.ifest.ifest2016.mydatabase;

/**
 * A received notification message and the time it came.
 */
public class Message {

	private String message;
	private String timestamp;

	public String getMessage() {
		return message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(final String timestamp) {
		this.timestamp = timestamp;
	}
}
