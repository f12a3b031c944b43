/*
 * Callers hold only this interface, and the decrypting implementation is supplied through the key.
 */
package stockservice;

/**
 * The app's stock functions, registered under the key "stock_functions": decrypt turns the
 * encrypted credential the quote API hands out into its Base64 text.
 */
public interface StockFunctionsApi {

    String decrypt(String encryptText);
}
