package com.pingan.baselibs.web;

/**
 * A custom back action of a web page (held by the web screens; no members used).
 */
public interface GoBackCustomAction {
}
