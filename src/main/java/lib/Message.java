package lib;

/**
 * A network message, as ISession and IMessageHandler pass it.
 */
public class Message {
}
