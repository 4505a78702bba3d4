/*
 * A java.util.Vector of Object under the name the game code uses, with nothing added.
 */
package lib;

import java.util.Vector;

public class mVector extends Vector<Object> {
}
