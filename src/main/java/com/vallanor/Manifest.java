/*
 * Holds a custom permission name as a compile-time string constant.
 */
package com.vallanor;

public final class Manifest {

	public static final class permission {

		public static final String C2D_MESSAGE = "com.vallanor.permission.C2D_MESSAGE";
	}
}
