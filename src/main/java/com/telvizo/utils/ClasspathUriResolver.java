/*
 * Resolves an href during an XML transform by loading it as a classpath resource relative to this
 * class, ignoring base. It returns null when the resource is absent, which tells the transformer
 * to use its default resolution.
 */
package com.telvizo.utils;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Custom Uri Resolver, resolves the schema location path while transforming an
 * xml.
 */

public class ClasspathUriResolver implements URIResolver {
	@Override
	public Source resolve(String href, String base) throws TransformerException {
		Source source = null;
		InputStream inputStream;
		inputStream = ClasspathUriResolver.class.getResourceAsStream(href);
		if (inputStream != null) {
			source = new StreamSource(inputStream);
		}
		return source;
	}

}
