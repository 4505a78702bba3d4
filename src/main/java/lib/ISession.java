/*
 * Network connection that sends Messages and reports events to a handler.
 */
package lib;

public interface ISession {
	void connect(String host, int port);

	void sendMessage(Message msg);

	void close();

	boolean isConnected();

	void setHandler(IMessageHandler handler);

}
