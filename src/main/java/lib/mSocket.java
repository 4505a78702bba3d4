/*
 * Wraps a TCP connection opened in the constructor, which blocks until it connects or fails. Each
 * method does nothing when there is no socket, and the stream getters return null on failure, so
 * callers must check for null.
 */
package lib;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class mSocket {
	Socket socket;

	/**
	 * If the connection fails, the error is only printed and socket stays null. The methods below
	 * check for that.
	 */
	public mSocket(String ip, int port) {

		try {
			socket = new Socket(ip, port);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public DataInputStream getInputStream() {
		// A new wrapper around the socket's stream is made on each call.
		DataInputStream is = null;
		try {
			if (socket != null)
				is = new DataInputStream(socket.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	public DataOutputStream getOutputStream() {
		DataOutputStream os = null;
		try {
			if (socket != null)
				os = new DataOutputStream(socket.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return os;
	}

	public void setKeepAlive(boolean on) {
		try {
			if (socket != null)
				socket.setKeepAlive(on);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
