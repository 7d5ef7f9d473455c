/*
 * Stand-in for the input form of the workflow server's client library: a modal dialog with a
 * text field per field of the Type, whose OK runs the validators, converts the texts (VARCHAR to
 * String, INTEGER to Integer), fills the Instance and calls type.save(instance).
 */
package org.metaworks;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.metaworks.validator.Validator;

public class InputForm
{
	private final Type type;
	private Instance instance;

	public InputForm(Type type)
	{
		this.type = type;
		this.instance = type.createInstance();
	}

	public void setInstance(Instance instance)
	{
		this.instance = instance;
	}

	public void postInputDialog(Frame owner, String okLabel, String cancelLabel, String heading)
	{
		final FieldDescriptor[] fields = type.getFieldDescriptors();
		final JTextField[] texts = new JTextField[fields.length];
		final JDialog dialog = new JDialog(owner, heading, true);
		JPanel form = new JPanel(new GridLayout(fields.length, 2, 4, 4));
		for (int i = 0; i < fields.length; i++)
		{
			Object value = instance.get(fields[i].getName());
			texts[i] = new JTextField(value == null ? "" : value.toString(), 20);
			form.add(new JLabel(fields[i].getDisplayName()));
			form.add(texts[i]);
		}
		JButton ok = new JButton(okLabel);
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					for (int i = 0; i < fields.length; i++)
						instance.setFieldValue(fields[i].getName(), convert(fields[i], texts[i].getText()));
					type.save(instance);
					dialog.dispose();
				}
				catch (Exception ex)
				{
					JOptionPane.showMessageDialog(dialog, ex.getMessage());
				}
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		dialog.getContentPane().add(new JLabel(heading), BorderLayout.NORTH);
		dialog.getContentPane().add(form, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}

	private static Object convert(FieldDescriptor field, String text) throws Exception
	{
		Validator[] validators = field.getValidators();
		for (int i = 0; validators != null && i < validators.length; i++)
		{
			String message = validators[i].validate(text);
			if (message != null)
				throw new Exception(field.getDisplayName() + ": " + message);
		}
		if (field.getType() == Types.INTEGER)
			return text.trim().length() == 0 ? null : Integer.valueOf(text.trim());
		return text;
	}
}
