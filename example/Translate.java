/*
 * Parses one DRS file through the static DRSParser into a RuleML element, then writes it to
 * standard output as UTF-8 XML indented by two spaces.
 */
import java.io.FileInputStream;

import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Serializer;

import org.evdanex.translator.parser.DRSParser;

/** Reads the DRS file named on the command line and prints its RuleML translation. */
public class Translate {

	public static void main(String[] args) throws Exception {
		// With no argument, args[0] throws ArrayIndexOutOfBoundsException.
		try (FileInputStream in = new FileInputStream(args[0])) {
			// The parser is static: it is constructed once, and Start parses what it was given.
			new DRSParser(in, "UTF-8");
			Element assertion = DRSParser.Start();
			Serializer serializer = new Serializer(System.out, "UTF-8");
			serializer.setIndent(2);
			serializer.write(new Document(assertion));
		}
	}
}
