/*
 * Stand-in for Luban's CompressionPredicate (no registry serves top.zibin:Luban): false keeps a
 * file as it is.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
