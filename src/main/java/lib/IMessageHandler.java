/*
 * Receives connection events and incoming Message objects from a session.
 */
package lib;

public interface IMessageHandler {
	void onConnectionFail();

	void onConnectOK();

	void onDisconnected();

	void onMessage(Message msg);
}
