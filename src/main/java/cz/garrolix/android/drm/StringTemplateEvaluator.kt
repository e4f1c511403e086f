/*
 * Fills a template by replacing each brace-enclosed placeholder with a value from a map. evaluate
 * finds the placeholders and splits the template around them. substituteParameters then
 * interleaves the literal pieces with values from evaluateParameter, which reads an optional
 * encoding suffix and calls encodeParameter. Every substituted value ends with the URL encoder.
 */
package cz.garrolix.android.drm

import dagger.Reusable
import java.math.BigInteger
import javax.inject.Inject

@Reusable
class StringTemplateEvaluator @Inject constructor(
		private val base64Encoder: Base64Encoder,
		private val paramEncoder: UrlEncoder
) {

	/**
	 * Wraps plain functions as encoders; with the defaults both return their input unchanged.
	 */
	constructor(
			dummyArg: String,
			base64Encoder: Base64Encoder = Base64Encoder { argument -> argument },
			paramEncoder: (String) -> String = { argument -> argument }
	) : this(
			base64Encoder,
			UrlEncoder(paramEncoder)
	)

	private fun toHex(arg: String): String {
		// Reads the string's UTF-8 bytes as one unsigned number, so "hi" becomes "6869".
		return String.format("%x", BigInteger(1, arg.toByteArray()))
	}

	/**
	 * "key" alone means clear, and "key|hex" gives name key with encoding hex; two or more pipes,
	 * or a key absent from params, throws IllegalArgumentException.
	 */
	private fun evaluateParameter(parameter: String, params: Map<String, String>): String {
		val splitRes = parameter.split("|")
		val parsedParameter: Pair<String, String> = when (splitRes.size) {
			1 -> {
				Pair(parameter, PARAM_ENCODING_CLEAR)
			}
			2 -> {
				Pair(splitRes[0], splitRes[1])
			}
			else -> throw IllegalArgumentException(
							"Invalid parameter format (unexpected number of delimiters): $parameter")
		}
		val paramName = parsedParameter.first
		val paramEncoding = parsedParameter.second;

		val paramVal = params[paramName] ?: throw IllegalArgumentException("Invalid parameter: $paramName" )
		return encodeParameter(paramVal, paramEncoding)
	}

	private fun encodeParameter(param: String, encoding: String): String {
		var codedParam = param

		when(encoding) {
			PARAM_ENCODING_CLEAR -> {}//do nothing
			PARAM_ENCODING_BINARY -> {}//do nothing
			PARAM_ENCODING_BASE64 ->  codedParam = base64Encoder.invoke(codedParam)
			PARAM_ENCODING_HEX ->  codedParam = toHex(codedParam)
			else -> throw IllegalArgumentException("Invalid encoding: $encoding")
		}
		// Runs after every encoding, clear included.
		return paramEncoder.invoke(codedParam)
	}

	private fun substituteParameters(
		matchResults: List<MatchResult>,
		splitTemplate: List<String>,
		params: Map<String, String>
	): String {

		val substitutedParameters = matchResults.map { mr ->
			val evaluateParameter = evaluateParameter(mr.groups[1]!!.value, params)
		 	evaluateParameter
		}

		// split yields one more piece than there are matches, so piece i precedes value i and the
		// last piece is appended alone: "a{x}b" with x=1 gives "a1b".
		return splitTemplate.dropLast(1)
				.withIndex()
				.joinToString (separator = "") {
					it.value + substitutedParameters[it.index]
				} + splitTemplate.last()
	}

	fun evaluate(template: String, params: Map<String, String>): String {
		val parameterRegex = "\\{(.*?)\\}".toRegex()

		val matchResults = parameterRegex.findAll(template).toList()
		if (matchResults.isEmpty())
			return template
		val bits = parameterRegex.split(template)
		return substituteParameters(matchResults, bits, params)
	}
}

private const val PARAM_ENCODING_CLEAR = "clear"
private const val PARAM_ENCODING_BASE64 = "base64"
private const val PARAM_ENCODING_HEX = "hex"
private const val PARAM_ENCODING_BINARY = "binary"
