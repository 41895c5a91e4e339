/*
 * Runs a SAX parse of an XML stream into a caller-supplied ContentHandler. The parser is
 * namespace-aware, with external entities and external DTD loading turned off where supported. The
 * stream goes through readerProvider.decodeStream and is read as UTF-8, either directly or through
 * a given XMLFilterImpl. The stream is closed after the parse whether it completes or throws.
 * Configuration, I/O and SAX errors are logged, not thrown, so whatever the handler collected is
 * all the caller gets.
 */
package com.valnotra.reader.epub.core.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import kotlin.Unit;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

import com.valnotra.reader.epub.core.EpubCryptoProvider;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import logcat.LogPriority;
import logcat.LogcatKt;

public final class XmlKt {
    public static final void parseXmlResource(InputStream stream, ContentHandler handler, XMLFilterImpl filter, EpubCryptoProvider readerProvider) {
        XMLReader xmlReader;
        Intrinsics.checkNotNullParameter(handler, "");
        Intrinsics.checkNotNullParameter(readerProvider, "");
        // A null stream is a no-op: nothing is parsed or logged.
        if (stream != null) {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // The handlers match local names and namespaces, as Android's parser reports them.
                factory.setNamespaceAware(true);
                disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
                disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
                disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
                xmlReader = factory.newSAXParser().getXMLReader();
                xmlReader.setContentHandler(handler);
                Closeable closeable = stream;
                InputStream inputStream = (InputStream) closeable;
                try {
                    InputSource inputSource = new InputSource(readerProvider.decodeStream(inputStream));
                    inputSource.setEncoding(Charsets.UTF_8.displayName());
                    // With a filter, handler is cast to XMLFilterImpl, so it must be one, and it
                    // is attached to the reader before the filter drives the parse. Without a
                    // filter, the reader feeds handler directly.
                    if (filter != null) {
                        ((XMLFilterImpl) handler).setParent(xmlReader);
                        filter.parse(inputSource);
                    } else {
                        xmlReader.parse(inputSource);
                    }
                } catch (Throwable error) {
                    // Close the stream, keeping the parse failure as the primary exception
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (Throwable closeError) {
                            if (error != closeError) {
                                ExceptionsKt.addSuppressed(error, closeError);
                            }
                        }
                    }
                    throw error;
                }
                if (closeable != null) {
                    closeable.close();
                }
            } catch (ParserConfigurationException e) {
                // These three failures are only logged, so the method returns normally after a
                // partial or failed parse; other runtime exceptions still propagate.
                LogcatKt.logcat(stream, LogPriority.ERROR, null, () -> "Error reading XML file:");
            } catch (IOException e2) {
                LogcatKt.logcat(stream, LogPriority.ERROR, null, () -> "Error reading XML file:");
            } catch (SAXException e3) {
                LogcatKt.logcat(stream, LogPriority.ERROR, null, () -> "Error parsing XML file:");
            }
        }
    }

    private static void disableFeature(SAXParserFactory factory, String feature) throws ParserConfigurationException {
        try {
            // A feature the parser lacks is skipped so the factory stays usable; a
            // ParserConfigurationException reaches the caller's catch.
            factory.setFeature(feature, false);
        } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
            // The parser in use does not offer this feature
        }
    }
}
