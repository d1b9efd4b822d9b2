package com.dormedor.aam.services.provider;

/**
 * Loads the next page of a paged list.
 */
public interface ILIPagerProvider {

	void loadNextPage();
}
