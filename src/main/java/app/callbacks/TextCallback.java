/*
 * Single-method callback that receives a string message.
 */
package app.callbacks;

public interface TextCallback {
  void onMessage(String content);
}
