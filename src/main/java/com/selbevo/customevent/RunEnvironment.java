/*
 * Lists two run environments as enum constants: Prod and QA.
 */
package com.selbevo.customevent;

public enum RunEnvironment {
	Prod,
	QA,
}
