package com.qualara.ae.client.meta;

import com.qualara.utilities.path.Path;

/**
 * What to read of a file: from the offset, length bytes (null reads from the start, to the end),
 * decompressed or not, in the given character set.
 */
public class FileContentSpec {

	private final Path path;
	private final Integer offset;
	private final Integer length;
	private final Boolean decompress;
	private String charset;

	public FileContentSpec(Path path, Integer offset, Integer length, Boolean decompress) {
		this.path = path;
		this.offset = offset;
		this.length = length;
		this.decompress = decompress;
	}

	/**
	 * Sets the charset on this object and returns it for chaining; charset is null until set.
	 */
	public FileContentSpec withCharset(String charset) {
		this.charset = charset;
		return this;
	}

	public Path getPath() {
		return path;
	}

	public Integer getOffset() {
		return offset;
	}

	public Integer getLength() {
		return length;
	}

	public Boolean getDecompress() {
		return decompress;
	}

	public String getCharset() {
		return charset;
	}
}
