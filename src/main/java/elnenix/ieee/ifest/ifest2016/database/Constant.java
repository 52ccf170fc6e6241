/*
 * A static holder that shares one AppDB. The field stays null until something assigns it.
 */
package elnenix.ieee.ifest.ifest2016.database;

public class Constant {
    public static AppDB db; // AppDB object

}
