/*
 * Serializable holder of five public fields describing one game entry.
 */
package com.torvalio.modle;

import java.io.Serializable;

public class GameInfo implements Serializable{
	
	
	public String name;
	public String desc;
	public boolean landscap;
	public String url;
	public String thumb;

}
