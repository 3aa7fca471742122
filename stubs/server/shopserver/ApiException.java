/*
 * Stand-in back end (not the real shop server): an error that a handler answers with; the server replies
 * {"code":500,"msg":<message>} so that the app shows the message word for word.
 */
package shopserver;

public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
