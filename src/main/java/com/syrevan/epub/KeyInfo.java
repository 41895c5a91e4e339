package com.syrevan.epub;

/**
 * Plain data holder; every field stays null until a caller assigns it.
 */
public class KeyInfo {
	/**
	 *	<keyInfo Id="META_INF_rights" xmlns="http://www.w3.org/2000/09/xmldsig#">
	 *		<keyName>...</keyName>
	 *		<retrievalMethod URI="META-INF/rights.xml" Type="http://www.w3.org/TR/rel-license" xmlns="http://www.w3.org/2000/09/xmldsig#"/>
	 *	</keyInfo>
	 */
	public String keyName;
	public String resource;
	
	public jt retrievalMethod;	
}
