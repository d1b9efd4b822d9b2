package com.dormedor.aam.model.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small XML element tree (name, attributes, text, children), as kept for a feed's custom item.
 */
public class LIXMLNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;
	private HashMap<String, String> attributes = new HashMap<String, String>();
	private List<LIXMLNode> children = new ArrayList<LIXMLNode>();

	public LIXMLNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public List<LIXMLNode> getChildren() {
		return children;
	}

	public LIXMLNode getChildWithName(String name) {
		for (LIXMLNode child : children) {
			if (child.name.equalsIgnoreCase(name)) return child;
		}
		return null;
	}

	public List<LIXMLNode> getChildrenWithName(String name) {
		List<LIXMLNode> result = new ArrayList<LIXMLNode>();
		for (LIXMLNode child : children) {
			if (child.name.equalsIgnoreCase(name)) result.add(child);
		}
		return result;
	}

	/** The text of the node a path such as "/author" or "/columns/column" leads to, or null. */
	public String selectValue(String path) {
		LIXMLNode node = this;
		for (String step : path.split("/")) {
			if (step.length() == 0) continue;
			node = node.getChildWithName(step);
			if (node == null) return null;
		}
		return node.value;
	}
}
