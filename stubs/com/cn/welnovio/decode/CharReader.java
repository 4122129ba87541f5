/* Stand-in for the banner-ad SDK's CharReader (reached only when an ad is served, never here). */
package com.cn.welnovio.decode;

class CharReader {

	CharReader(char[] chars) {
	}
}
