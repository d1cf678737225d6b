/*
 * Checks that DRSParser turns DRS terms into RuleML XML by comparing the serialized output with
 * expected strings. Every case goes through parse, which reinitializes the one static parser on a
 * new reader, so the tests rely only on that shared instance having been constructed first. Error
 * messages and recovery after a failed parse are covered too.
 */
package org.evdanex.translator.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

class DRSParserTest {

	// The parser is static: it is constructed once, and every input goes through ReInit.
	static {
		// Runs before any test calls ReInit; the empty reader is never parsed.
		new DRSParser(new StringReader(""));
	}

	static final String AB = "<Atom><Rel>part_of</Rel><Var>A</Var><Var>B</Var></Atom>";
	static final String BA = "<Atom><Rel>part_of</Rel><Var>B</Var><Var>A</Var></Atom>";

	/** Parses the text and returns the tree as XML without the namespace declaration. */
	static String parse(String drs) throws ParseException {
		DRSParser.ReInit(new StringReader(drs));
		// Removing the default-namespace attribute lets the expected strings use bare element
		// names.
		return DRSParser.Start().toXML().replace(" xmlns=\"" + DRSParser.RULEML_NAMESPACE + "\"", "");
	}

	@Test
	void referentsBecomeVarsBeforeTheConditions() throws ParseException {
		// Referents become leading Vars inside Exists, and the conditions go into And in their
		// input order.
		assertEquals("<Assert><Exists><Var>A</Var><Var>B</Var><And>" + AB + BA + "</And></Exists></Assert>",
				parse("drs([A,B],[part_of(A,B)-1,part_of(B,A)-2])"));
	}

	@Test
	void drsWithoutReferents() throws ParseException {
		// One condition without referents stays a bare Atom, but two conditions still get Exists
		// and And even with no Vars.
		assertEquals("<Assert>" + AB + "</Assert>", parse("drs([],[part_of(A,B)-1])"));
		assertEquals("<Assert><Exists><And>" + AB + BA + "</And></Exists></Assert>",
				parse("drs([],[part_of(A,B)-1,part_of(B,A)-1])"));
	}

	@Test
	void negation() throws ParseException {
		assertEquals("<Assert><Neg>" + AB + "</Neg></Assert>", parse("drs([],[neg([],[part_of(A,B)-1])])"));
		assertEquals("<Assert><Neg><Exists><Var>A</Var><And>" + AB + "</And></Exists></Neg></Assert>",
				parse("drs([],[neg([A],[part_of(A,B)-1])])"));
	}

	@Test
	void implication() throws ParseException {
		assertEquals("<Assert><Implies><And>" + AB + "</And>" + BA + "</Implies></Assert>",
				parse("drs([],[=>(drs([],[part_of(A,B)-1]),drs([],[part_of(B,A)-1]))])"));
		// Antecedent referents are bound by Forall around Implies; the antecedent keeps its And,
		// while the single consequent atom does not.
		assertEquals("<Assert><Forall><Var>A</Var><Implies><And>" + AB + "</And>" + BA + "</Implies></Forall></Assert>",
				parse("drs([],[=>(drs([A],[part_of(A,B)-1]),drs([],[part_of(B,A)-1]))])"));
	}

	@Test
	void disjunction() throws ParseException {
		// Each disjunct is translated like a nested DRS, so only the one with C gets Exists.
		assertEquals("<Assert><Or>" + AB + "<Exists><Var>C</Var><And>" + BA + "</And></Exists></Or></Assert>",
				parse("drs([],[v(drs([],[part_of(A,B)-1]),drs([C],[part_of(B,A)-1]))])"));
	}

	@Test
	void everyPredicateBecomesAnAtom() throws ParseException {
		String xml = parse("drs([],[object(A,atomic,customer,person,countable,na,eq,2)-1,"
				+ "named(A,'John Smith')-1, pred(E,event,insert,A,B,C)-1, property(A,of,B,C)-1,"
				+ "quoted(Q,\"hello world\")-1, modifier(E,drs,in,B)-1, proper_part_of(A,B)-1,"
				+ "part_of(A,B)-1, relation(A,color,of,B)-1])");
		// Lower-case words and quoted strings become Ind with their quotes kept, capitals become
		// Var, and the number becomes Data.
		assertEquals("<Assert><Exists><And>"
				+ "<Atom><Rel>object</Rel><Var>A</Var><Ind>atomic</Ind><Ind>customer</Ind><Ind>person</Ind>"
				+ "<Ind>countable</Ind><Ind>na</Ind><Ind>eq</Ind><Data>2</Data></Atom>"
				+ "<Atom><Rel>named</Rel><Var>A</Var><Ind>'John Smith'</Ind></Atom>"
				+ "<Atom><Rel>pred</Rel><Var>E</Var><Ind>event</Ind><Ind>insert</Ind><Var>A</Var><Var>B</Var><Var>C</Var></Atom>"
				+ "<Atom><Rel>property</Rel><Var>A</Var><Ind>of</Ind><Var>B</Var><Var>C</Var></Atom>"
				+ "<Atom><Rel>quoted</Rel><Var>Q</Var><Ind>\"hello world\"</Ind></Atom>"
				+ "<Atom><Rel>modifier</Rel><Var>E</Var><Ind>drs</Ind><Ind>in</Ind><Var>B</Var></Atom>"
				+ "<Atom><Rel>proper_part_of</Rel><Var>A</Var><Var>B</Var></Atom>"
				+ AB
				+ "<Atom><Rel>relation</Rel><Var>A</Var><Ind>color</Ind><Ind>of</Ind><Var>B</Var></Atom>"
				+ "</And></Exists></Assert>", xml);
	}

	@Test
	void errors() {
		String message = assertThrows(ParseException.class,
				() -> parse("drs([],[object(A,person,x,na,x,x,eq,1)-1])")).getMessage();
		// Column 18 is where person sits in the second object slot, which expects atomic, group,
		// mass or dom.
		assertTrue(message.contains("\"person \"\" at line 1, column 18."), message);
		assertTrue(message.contains("\"atomic\"") && message.contains("\"group\"")
				&& message.contains("\"mass\"") && message.contains("\"dom\""), message);

		// Trailing text after a complete DRS is rejected.
		message = assertThrows(ParseException.class, () -> parse("drs([],[part_of(A,B)-1]) drs")).getMessage();
		assertTrue(message.contains("Was expecting:") && message.contains("<EOF>"), message);

		// A # is not a token, so the token manager throws TokenMgrError rather than
		// ParseException.
		assertThrows(TokenMgrError.class, () -> parse("drs([],[part_of(A,B)#1])"));
	}

	@Test
	void goodInputAfterAFailedOne() throws ParseException {
		// The lower-case b fails, and the next parse must still succeed after ReInit.
		assertThrows(ParseException.class, () -> parse("drs([],[part_of(A,b)-1])"));
		assertEquals("<Assert>" + AB + "</Assert>", parse("drs([],[part_of(A,B)-1])"));
	}
}
