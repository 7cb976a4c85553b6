/*
 * Holds a version as three ints (release, improvement and bugfix), which are set once in the
 * constructor and only read through getters.
 */
package me.coconut.open.jlb.creation;

public class Version {
	private int release;
	private int improvement;
	private int bugfix;


	public int getImprovement() {
		return improvement;
	}

	public Version(int release, int improvement, int bugfix) {
		this.release = release;
		this.improvement = improvement;
		this.bugfix = bugfix;
	}
	
	public int getRelease() {
		return release;
	}
	
	public int getBugfix() {
		return bugfix;
	}
	
	
	
}
