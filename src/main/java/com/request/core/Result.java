package com.request.core;

import java.io.Serializable;

/**
 * The result of a request, as the result caches store it; serializable so it can be kept on disk.
 */
public class Result implements Serializable {
}
