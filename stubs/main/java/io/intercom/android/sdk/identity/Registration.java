// Stand-in for the Intercom Android SDK: the identity of a user to register.
package io.intercom.android.sdk.identity;

public class Registration
{
	private String userId;

	public static Registration create() {
		return new Registration();
	}

	public Registration withUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public String getUserId() {
		return userId;
	}
}
