/*
 * Creates one CharReader on the first get() and returns it afterwards; synchronized so concurrent
 * first calls cannot create two.
 */
package com.cn.welnovio.decode;

class LazyHolder {

    private final char[] chars;
    private CharReader instance;

    LazyHolder(final char[] chars) {
        this.chars = chars;
    }

    public synchronized CharReader get() {
        if (instance == null) {
            instance = new CharReader(chars);
        }
        return instance;
    }
}
