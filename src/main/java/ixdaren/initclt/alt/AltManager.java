/*
 * Keeps the last chosen Alt and a shared Alt list in static fields.
 */
package ixdaren.initclt.alt;

import java.util.ArrayList;

public class AltManager {

	public static Alt lastAlt;
	public static ArrayList<Alt> registry = new ArrayList<>();

	public void setLastAlt(Alt alt) {
		lastAlt = alt;
	}

	public ArrayList<Alt> getRegistry() {
		return registry;
	}
}
